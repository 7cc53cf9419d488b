package com.mimevo.cleaner.phonecooler;

interface Memory_Info
{
	int getPercent();
	void stopNotification();
}
