/*
 * Names the template kinds, of which BLUEPRINT is the only one.
 */
package app.account

enum class TemplateType {
    BLUEPRINT
}
