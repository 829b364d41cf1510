/*
 * Glide transcoder for any type that ignores options and does no conversion, so its input and
 * output Resource are the same object.
 */
package app.melrafen

// Hands the resource back unchanged.
class NoOpModifierFactory : com.bumptech.glide.load.resource.transcode.ResourceTranscoder<Any?, Any?> {
    override fun transcode(resource: com.bumptech.glide.load.engine.Resource<Any?>, options: com.bumptech.glide.load.Options): com.bumptech.glide.load.engine.Resource<Any?> = resource
}
