package com.dordador.lockscreen;

/**
 * Final and empty, so it can neither be extended nor carry state.
 */
public final class EmptyMarker {}
