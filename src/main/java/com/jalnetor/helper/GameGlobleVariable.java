/*
 * Keeps mutable game state in static fields shared across screens, together with a table of
 * integer arrays that setLetterPartNumber fills. Any class can read or change these values
 * directly, so the last writer wins and nothing resets them between screens.
 */
package com.jalnetor.helper;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class GameGlobleVariable {

	public static int screen_number = 100;
	public static int nowPlawingPuzzleLetter;
	public static boolean blinking = false;
	public static float blinkingColorNumber = 20;
	public static boolean blinkingColorRaise = true;
	/**
	 * Starts at -1, which is outside any valid array index.
	 */
	public static int blinkingPart = -1;
	public static boolean traceLetterDone = false;

	/**
	 * Null until some other code assigns an array.
	 */
	public static boolean[] letterPartVisible;

	public static int particleCount = 6;

	/**
	 * Empty until setLetterPartNumber runs; entry i is the array added at position i.
	 */
	public static List<Integer[]> list = new ArrayList<Integer[]>();

	public static int nextCollusionNumber = 0;

	public static Color color;

	public static int stageThree = 0;
	
	public static int particlePlay = 0;

	/**
	 * Appends 24 arrays in a fixed order, so after one call list.get(0) is {8} and list.get(23) is
	 * {6, 12, 21, 28}. Each array holds one to four strictly ascending values. It never clears
	 * list first, so a second call appends another 24 entries at indices 24 to 47 and leaves the
	 * first set at 0 to 23.
	 */
	public static void setLetterPartNumber() {
		Integer[] letter1 = { 8 };
		list.add(letter1);

		Integer[] letter2 = { 6, 12 };
		list.add(letter2);

		Integer[] letter3 = { 5, 9, 15 };
		list.add(letter3);

		Integer[] letter4 = { 3, 9, 15 };
		list.add(letter4);
		
		Integer[] letter5 = { 12, 21 };
		list.add(letter5);

		Integer[] letter6 = { 5, 16 };
		list.add(letter6);

		Integer[] letter7 = { 9, 12 };
		list.add(letter7);

		Integer[] letter8 = { 4, 12 };
		list.add(letter8);

		Integer[] letter9 = { 7, 15 };
		list.add(letter9);

		Integer[] letter10 = { 5, 12 };
		list.add(letter10);

		Integer[] letter11 = { 3, 7, 15 };
		list.add(letter11);

		Integer[] letter12 = { 3, 11, 18 };
		list.add(letter12);

		Integer[] letter13 = { 8, 17, 24 };
		list.add(letter13);

		Integer[] letter14 = { 5, 9, 18 };
		list.add(letter14);

		Integer[] letter15 = { 4, 11 };
		list.add(letter15);

		Integer[] letter16 = { 7, 10, 21 };
		list.add(letter16);

		Integer[] letter17 = { 12, 18 };
		list.add(letter17);

		Integer[] letter18 = { 7, 15 };
		list.add(letter18);

		Integer[] letter19 = { 3, 8, 18 };
		list.add(letter19);

		Integer[] letter20 = { 10, 16, 26 };
		list.add(letter20);

		Integer[] letter21 = { 7, 11, 17 };
		list.add(letter21);

		Integer[] letter22 = { 3, 7, 15, 16 };
		list.add(letter22);

		Integer[] letter23 = { 4, 12, 22 };
		list.add(letter23);

		Integer[] letter24 = { 6, 12, 21, 28 };
		list.add(letter24);

	}
}
