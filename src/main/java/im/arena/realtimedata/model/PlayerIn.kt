/*
 * Another name for Player; both names denote the same class.
 */
package im.arena.realtimedata.model

typealias PlayerIn = Player
