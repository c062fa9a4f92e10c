/*
 * Receives a finished drawn pattern, passed in as a single string.
 */
package com.dordador.lockscreen;

public interface PatternCallback {

    public void onPatternComplete(String patternListString);

}
