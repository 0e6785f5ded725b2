/*
 * Declares an empty public class with no declared fields or methods.
 */
package com.caltelix.nettv.nettvapp.ott.elearning.detail;

public class FreeLessonsActivity {
}
