package app.elmevia

interface DataSource {
  val factory: OrderDetailsState

  /**
   * Suspending call: loads the data, which is then read from [factory].
   */
  suspend fun getData()
}
