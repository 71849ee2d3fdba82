/*
 * Alias of Player: a PlayerOut is a Player, with no conversion needed.
 */
package im.arena.realtimedata.model

typealias PlayerOut = Player
