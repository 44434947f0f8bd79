package app.mobile.core;

import app.usher.OrgIdParser;

/**
 * Reads the org id segment of a scanned code, as the badge picker names it.
 */
public class BadgeListMapper extends OrgIdParser {
}
