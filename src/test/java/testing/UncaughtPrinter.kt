package testing

import org.junit.runner.notification.RunListener

/**
 * Stands behind Crashlytics' handler as the platform's does on a device: Crashlytics ends the
 * process itself when no default handler is there, which here would end the whole test JVM
 * without a trace. This one prints what a thread left uncaught instead.
 */
class UncaughtPrinter : RunListener() {
    init {
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.println("Uncaught on ${thread.name}:")
            e.printStackTrace()
        }
    }
}
