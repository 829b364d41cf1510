/*
 * Names three placements that content can take: center, start and end.
 */
package alignment

enum class Alignment {
    Center,
    Start,
    End
}
