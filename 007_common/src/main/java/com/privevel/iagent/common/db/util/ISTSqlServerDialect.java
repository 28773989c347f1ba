package com.privevel.iagent.common.db.util;

import java.sql.Types;

import org.hibernate.dialect.SQLServerDialect;

public class ISTSqlServerDialect extends SQLServerDialect {
	
	// Maps text columns to the Unicode nvarchar and nchar types
	public ISTSqlServerDialect() {
		super();

		// $l becomes the column length, so length 100 gives nvarchar(100).
		registerColumnType( Types.VARCHAR, "nvarchar($l)" );
		registerColumnType( Types.CHAR, "nchar($l)" );

		// CLOB columns become nvarchar(max).
		registerColumnType( Types.CLOB, "nvarchar(max)" );
		
	}
}
