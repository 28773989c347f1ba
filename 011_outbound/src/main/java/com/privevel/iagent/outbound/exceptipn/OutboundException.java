/*
 * Checked exception that can carry a message or wrap a cause.
 */
package com.privevel.iagent.outbound.exceptipn;

public class OutboundException extends Exception
{
	private static final long serialVersionUID = 3572563599244615848L;

	public OutboundException()
	{
		super();
	}

	public OutboundException(String message)
	{
		super(message);
	}

	public OutboundException(Throwable cause)
	{
		super(cause);
	}
	/**
	 * Exception arguments bind here rather than to the Throwable overload; both wrap the cause the
	 * same way.
	 */
	public OutboundException(Exception cause)
	{
		super(cause);
	}
}
