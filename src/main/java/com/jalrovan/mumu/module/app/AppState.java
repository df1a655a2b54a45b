/*
 * Names the lifecycle stages kept in App.appState, which onCreate sets to AS_Init.
 */
package com.jalrovan.mumu.module.app;

public enum AppState {
    AS_Start,
    AS_Init,
    AS_Service,
    AS_Run,
    AS_Exit
}
