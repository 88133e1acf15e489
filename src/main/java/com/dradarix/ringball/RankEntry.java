/*
 * Holds one ranking row: player name, points, user id and country.
 */
package com.dradarix.ringball;

final class RankEntry {
    String name;
    int points;
    String userId;
    String country;
}
