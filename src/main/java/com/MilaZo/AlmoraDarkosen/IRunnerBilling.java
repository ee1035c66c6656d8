/*
 * Declares an abstract class with no members, usable only as a base type.
 */
package com.MilaZo.AlmoraDarkosen;

public abstract class IRunnerBilling {
}
