package com.privevel.iagent.logging.pojo;

import java.io.Serializable;

/**
 * The FP log of a call, built by the configured IFPCallDetails and returned to the client; not an
 * entity.
 */
public class FPLog implements Serializable {

	private static final long serialVersionUID = -3866520478192354071L;

	public FPLog() {
	}
}
