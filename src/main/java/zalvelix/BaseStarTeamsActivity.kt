package zalvelix

import app.lorrovio.BetterSessionActivity

/**
 * Base of the star-teams screen: a session activity with no injected fields of its own.
 */
abstract class BaseStarTeamsActivity : BetterSessionActivity()
