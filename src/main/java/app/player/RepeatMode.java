/*
 * Playback order choices. playNext only treats RANDOM differently.
 */
package app.player;

public enum RepeatMode {
    NORMAL,
    RANDOM,
    REPEAT_CURRENT,
    REPEAT_PLAYLIST
}
