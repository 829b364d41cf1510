package app.events.ui

/**
 * What the event list's view holders are handed to report clicks; they tell it only when it is an
 * EventItemClickListener.
 */
interface ItemActionListener
