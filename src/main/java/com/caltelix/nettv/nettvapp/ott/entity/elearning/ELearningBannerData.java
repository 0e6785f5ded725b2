package com.caltelix.nettv.nettvapp.ott.entity.elearning;

/**
 * Banner content for the e-learning pager. The adapter only holds it; no field is read yet.
 */
public class ELearningBannerData {
}
