package com.jalrovan.mumu.module.service;

/**
 * Bind lifecycle states stored in CoreServiceManager.state.
 */
enum ConnectionState {
    NO_CONNECT,
    BINDING,
    CONNECTED,
    DISCONNECTED,
    REBINDING
}
