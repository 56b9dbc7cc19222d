package logging2

internal fun Logger.NoOpLogger.createLogger(): Logger = object : Logger {
    // The !! throws NullPointerException here if the lookup returns null.
    private val delegate = yg.b_2.i(Ge.a_2::class.java)!!

    override fun log(message: String) {
        delegate.a(message)
    }
}
