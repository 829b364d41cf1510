/*
 * Maps a MiscUseCase to its value, unchanged.
 */
package app.convert

import fv.MiscUseCase
import u6.MapperContext

class ModelFieldMapper : Mapper<MiscUseCase<*>, UseCaseValue> {

    override fun map(data: MiscUseCase<*>, context: MapperContext): UseCaseValue {
        return data.value
    }

}
