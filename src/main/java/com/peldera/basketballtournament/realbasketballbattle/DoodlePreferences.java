/*
 * Keeps four running counters (coins, gems, cards, packages), three flags and the last seen month
 * and day in one private preferences file. Counters change only by adding, and the game-entry and
 * rate flags can only be switched on.
 */
package com.peldera.basketballtournament.realbasketballbattle;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player's saved data, kept in SharedPreferences so that it survives a restart. Month and day
 * start at -1, so the first server time counts as a new month.
 */
public class DoodlePreferences {
	/**
	 * Every instance opens the same file by name, so all instances share the same values.
	 */
	private final SharedPreferences prefs;

	public DoodlePreferences(Context context) {
		prefs = context.getSharedPreferences("doodle_preferences", Context.MODE_PRIVATE);
	}

	/**
	 * Adds c to the stored value, with a missing key counting as 0, so adding 100 then 20 gives
	 * 120; a negative c subtracts. apply() updates the in-memory copy at once, so the next read
	 * sees the sum before the file is written.
	 */
	private void add(String key, int c) {
		prefs.edit().putInt(key, prefs.getInt(key, 0) + c).apply();
	}

	private void put(String key, boolean b) {
		prefs.edit().putBoolean(key, b).apply();
	}

	public void addCoinCount(int c) {
		add("coins", c);
	}

	public int getCoinCount() {
		return prefs.getInt("coins", 0);
	}

	public void addGemCount(int c) {
		add("gems", c);
	}

	public int getGemCount() {
		return prefs.getInt("gems", 0);
	}

	public void addCardCount(int c) {
		add("cards", c);
	}

	public int getCardCount() {
		return prefs.getInt("cards", 0);
	}

	public void addPackageCount(int c) {
		add("packages", c);
	}

	public int getPackageCount() {
		return prefs.getInt("packages", 0);
	}

	public void setAdsFree(boolean b) {
		put("ads_free", b);
	}

	public boolean isAdsFree() {
		return prefs.getBoolean("ads_free", false);
	}

	public void setEnterRealGame() {
		put("enter_real_game", true);
	}

	public boolean IsEnterRealGame() {
		return prefs.getBoolean("enter_real_game", false);
	}

	public void setRate() {
		put("rate", true);
	}

	public boolean IsRate() {
		return prefs.getBoolean("rate", false);
	}

	public void setMonth(int month) {
		prefs.edit().putInt("month", month).apply();
	}

	public int getMonth() {
		return prefs.getInt("month", -1);
	}

	public void setDay(int day) {
		prefs.edit().putInt("day", day).apply();
	}

	public int getDay() {
		return prefs.getInt("day", -1);
	}
}
