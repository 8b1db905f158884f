/*
 * The two seats in a game and the two game modes.
 */
package app.game

enum class Player { ONE, TWO }

enum class GameMode { VS_COMPUTER, PASS_AND_PLAY }
