/*
 * Lists three medal tiers, each constructed with a lowercase name string.
 */
package com.belriria.network.entities.leaderboard

enum class StudentMedal(value: String) {
    GOLD("gold"),
    SILVER("silver"),
    BRONZE("bronze")
}
