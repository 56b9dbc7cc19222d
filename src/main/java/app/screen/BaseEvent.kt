package app.screen

/**
 * Base of the events a screen sends to its view model.
 */
abstract class BaseEvent
