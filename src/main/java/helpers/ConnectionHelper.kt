package helpers

/**
 * The connection screen's helper slot; the screen keeps none yet.
 */
class ConnectionHelper
