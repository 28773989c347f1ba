package com.privevel.iagent.common.db.util;

import java.sql.Types;

import org.hibernate.dialect.Oracle10gDialect;

public class ISTOracle10gDialect extends Oracle10gDialect {

	/**
	 * Maps CHAR and NCHAR columns to nchar and VARCHAR columns
	 * to nvarchar2, so that Unicode text can be stored.
	 */
	public ISTOracle10gDialect() {
		super();

		registerColumnType( Types.CHAR, "nchar($l)" );
		registerColumnType( Types.NCHAR, "nchar($l)" );

		// Columns up to length 1000 get nvarchar2 of their own length, e.g. 255 gives
		// nvarchar2(255). Longer ones keep the Oracle10gDialect mappings.
		registerColumnType( Types.VARCHAR, 1000, "nvarchar2($l)" );
	}
}
