/*
 * Stand-in for MVPArms' IView under its short name; the same view contract.
 */
package com.jess.arms.mvp;

public interface c_2 extends IView {
}
