/*
 * Package-private bit masks for FilterClassification: four single bits from 0x01 to 0x08, and
 * three unions of them, with ALL equal to 0x0F.
 */
package com.norlator.ttthree.logging.events;

interface LogFilterFlags
{
	byte NONE = 0x00;
	byte TEXTUAL = 0x01;
	byte DEFAULT_TEXTUAL = 0x02;
	byte GRAPHICAL = 0x04;
	byte DEFAULT_GRAPHICAL = 0x08;	
	byte ALL = TEXTUAL | DEFAULT_TEXTUAL | GRAPHICAL | DEFAULT_GRAPHICAL;
	byte NON_GRAPHICAL = TEXTUAL | DEFAULT_TEXTUAL;
	byte TEXTUAL_OR_GRAPHICAL = TEXTUAL | GRAPHICAL;
}
