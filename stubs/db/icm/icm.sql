-- Stand-in for the ICM contact-centre database: the agent and person tables the ICM user provider reads.
CREATE TABLE t_Agent (SkillTargetID INT NOT NULL PRIMARY KEY, PersonID INT NOT NULL DEFAULT 0,
  AgentDeskSettingsID INT NOT NULL DEFAULT 0, ScheduleID INT NOT NULL DEFAULT 0, PeripheralID INT NOT NULL DEFAULT 0,
  EnterpriseName VARCHAR(32), PeripheralNumber VARCHAR(32), ConfigParam VARCHAR(255), Description VARCHAR(255),
  Deleted CHAR(1), PeripheralName VARCHAR(32), TemporaryAgent CHAR(1), AgentStateTrace CHAR(1),
  SupervisorAgent CHAR(1), ChangeStamp INT NOT NULL DEFAULT 0, UserDeletable CHAR(1));
CREATE TABLE t_Person (PersonID INT NOT NULL PRIMARY KEY, FirstName VARCHAR(50), LastName VARCHAR(50));
INSERT INTO t_Person (PersonID, FirstName, LastName) VALUES (401, 'Ina', 'Icm'), (402, 'Ivo', 'Icm');
INSERT INTO t_Agent (SkillTargetID, PersonID, PeripheralID, EnterpriseName, PeripheralNumber, Deleted)
  VALUES (401, 401, 5000, 'icm.ina', '4001', 'N'), (402, 402, 5000, 'icm.ivo', '4002', 'N');
