package app.migrate

/**
 * Body of GET migrated_user_info. The splash passes it on as a whole; no caller reads a field of
 * it yet.
 */
class MigrateUserResponse
