-- Stand-in for the host's (iDempiere's) own tables, written for this project: the dictionary's
-- AD_Table, the attachments, the storage providers and one business table.
CREATE TABLE AD_Table (AD_Table_ID INTEGER PRIMARY KEY, AD_Client_ID INTEGER DEFAULT 0, AD_Org_ID INTEGER DEFAULT 0,
	IsActive CHAR(1) DEFAULT 'Y', Created TIMESTAMP, CreatedBy INTEGER, Updated TIMESTAMP, UpdatedBy INTEGER,
	TableName VARCHAR(40) NOT NULL, Name VARCHAR(60));
CREATE TABLE AD_Attachment (AD_Attachment_ID INTEGER PRIMARY KEY, AD_Client_ID INTEGER DEFAULT 0, AD_Org_ID INTEGER DEFAULT 0,
	IsActive CHAR(1) DEFAULT 'Y', Created TIMESTAMP, CreatedBy INTEGER, Updated TIMESTAMP, UpdatedBy INTEGER,
	AD_Table_ID INTEGER NOT NULL REFERENCES AD_Table, Record_ID INTEGER NOT NULL, Title VARCHAR(60));
CREATE TABLE AD_StorageProvider (AD_StorageProvider_ID INTEGER PRIMARY KEY, AD_Client_ID INTEGER DEFAULT 0, AD_Org_ID INTEGER DEFAULT 0,
	IsActive CHAR(1) DEFAULT 'Y', Created TIMESTAMP, CreatedBy INTEGER, Updated TIMESTAMP, UpdatedBy INTEGER,
	Name VARCHAR(60), Method VARCHAR(20));
CREATE TABLE C_Order (C_Order_ID INTEGER PRIMARY KEY, AD_Client_ID INTEGER DEFAULT 0, AD_Org_ID INTEGER DEFAULT 0,
	IsActive CHAR(1) DEFAULT 'Y', Created TIMESTAMP, CreatedBy INTEGER, Updated TIMESTAMP, UpdatedBy INTEGER,
	DocumentNo VARCHAR(30) NOT NULL);
INSERT INTO AD_Table (AD_Table_ID, TableName, Name) VALUES (100, 'AD_Table', 'Table'),
	(254, 'AD_Attachment', 'Attachment'), (200008, 'AD_StorageProvider', 'Storage Provider'), (259, 'C_Order', 'Order');
