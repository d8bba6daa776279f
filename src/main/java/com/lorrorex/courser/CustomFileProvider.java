/*
 * Subclass of FileProvider with no members of its own; all behavior is inherited.
 */
package com.lorrorex.courser;

import androidx.core.content.FileProvider;

public class CustomFileProvider extends FileProvider {
}
