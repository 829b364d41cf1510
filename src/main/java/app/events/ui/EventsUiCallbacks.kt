package app.events.ui

/** Marks a screen that hosts an events list (the home tab); it declares nothing of its own. */
interface EventsUiCallbacks
