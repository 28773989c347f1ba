/*
 * Base for transactions: a public p_Htrs_Dc string with abstract accessors.
 */
package com.privevel.iagent.fp.abstr;

public abstract class FPTransaction {
	public String p_Htrs_Dc;

	public abstract void setP_Htrs_Dc(String p_Htrs_Dc);

	public abstract String getP_Htrs_Dc();
}
