package app.login

/** Receives a decoded reply; the model is null when the reply could not be read. */
abstract class SvCallback<T> {
    abstract fun onResponse(model: T?)
}
