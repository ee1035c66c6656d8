package com.MilaZo.AlmoraDarkosen;

/**
 * The runner's common type for its extensions; ISocial extends it.
 */
public interface IExtensionBase {
}
