package com.caltaria.xfw.model.sign;

import java.io.Serializable;

/**
 * A party to a rental filing (lessor or renter). The sign screens keep their parties in lists of
 * this type.
 */
public class GbRentalFilingUser implements Serializable {
}
