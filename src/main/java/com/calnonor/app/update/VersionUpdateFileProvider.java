/*
 * FileProvider subclass that adds nothing, so it behaves exactly like the androidx FileProvider
 * under its own class name.
 */
package com.calnonor.app.update;

import androidx.core.content.FileProvider;

public class VersionUpdateFileProvider extends FileProvider {
}
