package com.privevel.iagent.gui.general.exception;

/**
 * Thrown when the General Information data cannot be retrieved
 * (see {@link com.privevel.iagent.gui.general.abstrct.IGIData})
 * 
 */
public class GeneralInfoException extends Throwable
{
	private static final long serialVersionUID = 1L;

	/**
	 * default constructor
	 */
	public GeneralInfoException()
	{
		super();
	}
	/**
	 * @param e
	 */
	public GeneralInfoException(Throwable e)
	{
		super(e);
	}
	/**
	 * @param s
	 * @param e
	 */
	public GeneralInfoException(String s, Throwable e)
	{
		super(s,e);
	}
	/**
	 * @param s
	 */
	public GeneralInfoException(String s)
	{
		super(s);
	}
}
