/*
 * Names the ten states that the game flow code can switch between.
 */
package com.jalnetor.helper;

public enum GameStatesMain {
	RUNNING, COMPLETED, READY, RESTART, MENU,ALLCOMPLETED,ADDLOAD,ADDCLOSE,ADDRUN,COLLECTION
}
