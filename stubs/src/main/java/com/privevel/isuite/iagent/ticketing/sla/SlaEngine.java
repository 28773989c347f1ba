// Stand-in for the ticketing product's SLA engine: it only logs that it was started.
package com.privevel.isuite.iagent.ticketing.sla;

import org.apache.log4j.Logger;

public class SlaEngine {

	private static final Logger logger = Logger.getLogger(SlaEngine.class);
	private static final SlaEngine instance = new SlaEngine();

	private SlaEngine() {
	}

	public static SlaEngine getInstance() {
		return instance;
	}

	public void start() {
		logger.info("SLA engine stand-in started; it does no SLA work.");
	}
}
