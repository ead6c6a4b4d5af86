/*
 * Stand-in for MVPArms' IModel under its short name; the same model contract.
 */
package com.jess.arms.mvp;

public interface a_2 extends IModel {
}
