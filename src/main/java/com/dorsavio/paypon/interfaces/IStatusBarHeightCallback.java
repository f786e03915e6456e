/*
 * Callback that receives a status bar height as an int.
 */
package com.dorsavio.paypon.interfaces;

public interface IStatusBarHeightCallback {
    void setStatusBarHeight(int statusBarHeight);
}
