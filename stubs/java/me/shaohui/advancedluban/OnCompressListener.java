/*
 * Stand-in for the advancedluban library (see Luban): told when a compression starts and how it
 * ends.
 */
package me.shaohui.advancedluban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
