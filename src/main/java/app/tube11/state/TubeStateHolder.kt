package app.tube11.state

import app.account.ShieldDeviceModel

/**
 * Holds ShieldDeviceModel state and adds no members of its own.
 */
class TubeStateHolder : vr.a_2<ShieldDeviceModel>()
