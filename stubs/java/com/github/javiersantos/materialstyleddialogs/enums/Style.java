// Stand-in for the styled dialogs library: what the coloured header of a MaterialStyledDialog shows.
package com.github.javiersantos.materialstyleddialogs.enums;

public enum Style {
    /** The icon, centred in the header. */
    HEADER_WITH_ICON,
    /** The title, in the header. */
    HEADER_WITH_TITLE
}
