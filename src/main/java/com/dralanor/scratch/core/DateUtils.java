package com.dralanor.scratch.core;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {
	/**
	 * Check if two calendars represent the same day ie. values DAY_OF_YEAR/YEAR/ERA are equal.
	 *
	 * @param calendarA A calendar, can be null
	 * @param calendarB A calendar, can be null
	 * @return true is both calendars are non null and have the same values for DAY_OF_YEAR/YEAR/ERA
	 */
	public static boolean isSameDay(Calendar calendarA, Calendar calendarB) {
		// A null on either side counts as not the same day, even when both are null.
		if (calendarA == null || calendarB == null) {
			return false;
		}
		// ERA is compared too, so the same year number in different eras does not match.
		return (calendarA.get(Calendar.ERA) == calendarB.get(Calendar.ERA)
				&& calendarA.get(Calendar.YEAR) == calendarB.get(Calendar.YEAR)
				&& calendarA.get(Calendar.DAY_OF_YEAR) == calendarB.get(Calendar.DAY_OF_YEAR));
	}

	/**
	 * Check if two calendars represent the same day ie. values DAY_OF_YEAR/YEAR/ERA are equal.
	 *
	 * @param dateA A date, can be null
	 * @param dateB A date, can be null
	 * @return true is both calendars are non null and have the same values for DAY_OF_YEAR/YEAR/ERA
	 */
	public static boolean isSameDay(Date dateA, Date dateB) {
		if (dateA == null || dateB == null) {
			return false;
		}

		// Both dates are read in the default time zone, so the result depends on device settings.
		Calendar calendarA = Calendar.getInstance();
		calendarA.setTime(dateA);

		Calendar calendarB = Calendar.getInstance();
		calendarB.setTime(dateB);

		return isSameDay(calendarA, calendarB);
	}
}
