/*
 * Names two deployments; the nested Cached and Vote enums have entries of the same names, each
 * holding that service's host, and every host ends in a slash.
 */
package im.arena.realtimedata

import androidx.annotation.Keep

/**
 * The hosts are placeholders for the services' base URLs.
 */
@Keep
enum class Environment {
    PRODUCTION,
    DEVELOPMENT;

    enum class Cached(val host: String) {
        PRODUCTION("https://liveblog.example.com/"),
        DEVELOPMENT("https://liveblog-dev.example.com/")
    }

    enum class Vote(val host: String) {
        PRODUCTION("https://vote.example.com/"),
        DEVELOPMENT("https://vote-dev.example.com/")
    }
}
