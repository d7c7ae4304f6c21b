package uni.UNI100A807.cdmd.dmdc.game

/** Sent to GameActivity as its ordinal (extra GAME_MODE), so the order must stay. */
enum class GameMode {
    CLASSIC,
    COLOR,
    LEVEL,
    OBSTACLE,
    SHAPED,
}
